#!/usr/bin/env python3
"""Stand-in for the app's info server (the maker's backend, not reachable here).

GET /info?url=URL answers {"info": ...} with what Debian's `yt-dlp -J URL` extracts from that page,
or 404 with {"error": ...} when it finds no video. Every other path serves the files in site/: a
sample page with one video in two formats, and their media files.
Usage: python3 stubs/info_server.py [port]   (default 8765, on localhost only)
"""
import functools
import json
import os
import subprocess
import sys
from http.server import SimpleHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse


class Handler(SimpleHTTPRequestHandler):
    def do_GET(self):
        parts = urlparse(self.path)
        if parts.path != '/info':
            return super().do_GET()
        url = parse_qs(parts.query).get('url', [''])[0]
        run = subprocess.run(['yt-dlp', '-J', '--no-warnings', '--no-playlist', url],
                             capture_output=True, text=True, timeout=120)
        if run.returncode == 0:
            self.answer(200, {'info': json.loads(run.stdout)})
        else:
            self.answer(404, {'error': run.stderr.strip()})

    def answer(self, code, body):
        data = json.dumps(body).encode()
        self.send_response(code)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    site = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'site')
    ThreadingHTTPServer(('localhost', port), functools.partial(Handler, directory=site)).serve_forever()
